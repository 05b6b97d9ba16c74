// Stands in for Play services' Api.ApiOptions.
package api;

public interface ApiOptions {
}
