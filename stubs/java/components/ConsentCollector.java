// Stand-in for the Google Mobile Ads SDK's request configuration: holds the test device list.
package components;

import java.util.List;

public final class ConsentCollector {
    public final List<String> testDevices;

    public ConsentCollector(List<String> testDevices) {
        this.testDevices = testDevices;
    }
}
