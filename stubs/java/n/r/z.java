// Minified name of AndroidX ViewModel; the real androidx.lifecycle.ViewModel under the name the first commit extends.
package n.r;

import androidx.lifecycle.ViewModel;

public abstract class z extends ViewModel {
}
