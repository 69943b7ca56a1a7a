package click;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.midelio.gun.pistol.fire.screen.lock.Midelio_SimpleLockScreen;
import com.midelio.gun.pistol.fire.screen.lock.Midelio_Splash;

import base.AnimationStarter;
import lock.ui.CompletionListener;

/**
 * Kind 6: the simple lock screen's logo unlocks it. Kind 7: the splash logo moves on at once.
 */
public final class LogoClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LogoClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 7) {
            Midelio_Splash splash = (Midelio_Splash) target;
            splash.handler.removeCallbacks(splash.timeoutTask);
            splash.timeoutTask.run();
            return;
        }
        Midelio_SimpleLockScreen screen = (Midelio_SimpleLockScreen) target;
        screen.animation.start();
        MediaPlayer player = screen.player;
        // A started sound ends the screen on completion, as on the PIN screen; a sound already
        // playing is stopped and the delayed animation ends it.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            } else {
                player.start();
                player.setOnCompletionListener(new CompletionListener(screen, 1));
                return;
            }
        }
        new Handler().postDelayed(new AnimationStarter(screen, 6, screen.animation), 300);
    }
}
