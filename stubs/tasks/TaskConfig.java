// Stands in for the consent SDK's privacy-options config the client is built with.
package tasks;

public final class TaskConfig {
}
