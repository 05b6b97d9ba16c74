// Stands in for the error thrown on an element a constructor does not expect: it reports the iterator's next element.
package errors;

import java.util.Iterator;

public final class IteratorErrors {
    public static RuntimeException fromNext(Iterator it) {
        return new IllegalStateException("Unexpected element: " + it.next());
    }
}
