/*
 * Immutable admin page link; rootOn returns a new page whose path is the base URI and path
 * concatenated, keeping the title.
 */
package restx.admin;

public class AdminPage {
	private final String path;
	private final String title;

	public AdminPage(String path, String title) {
		this.path = path;
		this.title = title;
	}

	public AdminPage rootOn(String baseUri) {
		return new AdminPage(baseUri + path, title);
	}

	public String getPath() {
		return path;
	}

	public String getTitle() {
		return title;
	}
}
