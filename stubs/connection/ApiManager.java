// Stands in for Play services' GoogleApiManager, which only names the owner of a dialog task here.
package connection;

public final class ApiManager {
}
