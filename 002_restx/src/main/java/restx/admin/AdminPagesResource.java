/*
 * Lists every AdminPage component, each rooted on the caller's base URI; copyOf runs Guava's lazy
 * transform at once, building the list anew on each call.
 */
package restx.admin;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import restx.factory.Component;

@Component
public class AdminPagesResource {
	private final Iterable<AdminPage> pages;

	public AdminPagesResource(Iterable<AdminPage> pages) {
		this.pages = pages;
	}

	public Iterable<AdminPage> findPages(String baseUri) {
		return ImmutableList.copyOf(Iterables.transform(pages, page -> page.rootOn(baseUri)));
	}
}
