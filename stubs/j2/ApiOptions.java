// Stands in for Play services' Api.ApiOptions.
package j2;

public interface ApiOptions {
}
