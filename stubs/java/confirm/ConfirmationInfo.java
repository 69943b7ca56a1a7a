// Stand-in for Play in-app review's review info type.
package confirm;

public abstract class ConfirmationInfo {
}
