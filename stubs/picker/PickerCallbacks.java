// Stands in for the image picker library's result callbacks.
package picker;

import java.io.File;
import java.util.List;

public abstract class PickerCallbacks {
    public abstract void onError(Exception e, PickerSource source, int type);

    /** The pick was canceled. */
    public abstract void deleteLastPhoto(PickerSource source, int type);

    /** The picked files, in order. */
    public abstract void startCrop(List<File> files, PickerSource source, int type);
}
