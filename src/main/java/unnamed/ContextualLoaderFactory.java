/*
 * Builds a LoaderSession for each LoaderRequest by looking up the shared cache entry for the
 * request's key, choosing a backend from the installed service version, and wrapping the entry,
 * backend and request together.
 */
package unnamed;

import android.content.Context;

public final class ContextualLoaderFactory extends FactoryBase {
	public final ContextProvider contextProvider;

	@Override
	public final Object create(Object object) {
		LoaderRequest request = (LoaderRequest) object;
		CacheEntry cacheEntry = SharedCache.lookup(request.getKey());
		boolean flag = LoaderSession.enabled;
		Context context = contextProvider.getContext();
		ServiceAvailability.instance.getClass();
		// Below this service version only the basic backend is used, unless the request asks otherwise.
		LoaderBackend lifecycle = (ServiceVersions.getVersionCode(context) < 204700000 && !request.isForced()) ? 
			new DecodedPayload(context) : 
			new ServiceLoaderBackend(context, request, cacheEntry);
		// For example, a version code of 204600000 with an unforced request gives the
		// DecodedPayload backend, while a forced request or a version of 204700000 or higher gives
		// ServiceLoaderBackend.
		return new LoaderSession(cacheEntry, lifecycle, request);
	}

	public ContextualLoaderFactory(ContextProvider contextProvider) {
		super((byte) 1);
		this.contextProvider = contextProvider;
	}
}
