// Stand-in for the GMS tag item a task request takes.
package tags;

public class TagItem {
}
