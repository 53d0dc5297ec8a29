// Stand-in for the data-binding runtime's DataBinderMapper (androidx.databinding, not served): only collectDependencies().
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The mappers this one relies on; a mapper with none returns an empty list. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
