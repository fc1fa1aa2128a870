package app.imaging;

/** app.image.ImageTarget under the name the batch edit page loader uses. */
public abstract class ImageTarget extends app.image.ImageTarget {
}
