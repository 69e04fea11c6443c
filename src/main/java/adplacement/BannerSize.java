/*
 * Plain width and height pair with three shared preset instances. AdInfo carries one per banner.
 */
package adplacement;

public class BannerSize {
	public int width;
	public int height;
	public static final BannerSize SIZE_SMALL = new BannerSize(0, 0);
	public static final BannerSize SIZE_MEDIUM = new BannerSize(1, 1);
	public static final BannerSize SIZE_LARGE = new BannerSize(2, 2);

	public BannerSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
