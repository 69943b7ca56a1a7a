// Stand-in for the UMP consent SDK's provider of the consent worker.
package manager;

public final class ConsentProvider {
    public final ConsentWorker worker;

    public ConsentProvider(ConsentWorker worker) {
        this.worker = worker;
    }

    public ConsentWorker get() {
        return worker;
    }
}
