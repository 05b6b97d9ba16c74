// Stands in for AndroidX's Consumer that receives a font request's result on the caller's thread.
package app.callbacks;

public interface ResourceCallback {
    void accept(Object value);
}
