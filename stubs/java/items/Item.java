// Stand-in for the GMS feature item that a task request can miss.
package items;

public class Item {
}
