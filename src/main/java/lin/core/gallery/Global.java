/*
 * Package-private holder for one static PhotoSelectActivity reference, reachable package-wide.
 */
package lin.core.gallery;

class Global {

    public static PhotoSelectActivity mPhotoSelectActivity;
}
