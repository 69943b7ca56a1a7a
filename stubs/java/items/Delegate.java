// Stand-in for the GMS delegate that MainExecutor holds.
package items;

public class Delegate {
}
