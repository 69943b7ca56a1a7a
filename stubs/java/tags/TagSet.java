// Stand-in for the GMS tag set a task request registers.
package tags;

public class TagSet {
}
