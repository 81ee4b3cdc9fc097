// Stands in for the image picker library's image source enum.
package picker;

public enum PickerSource {
    DOCUMENTS, GALLERY, CAMERA_IMAGE, CAMERA_VIDEO
}
