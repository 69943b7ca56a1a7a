// Stand-in for the GMS listener type a task request takes.
package listeners;

public interface TaskListener {
}
