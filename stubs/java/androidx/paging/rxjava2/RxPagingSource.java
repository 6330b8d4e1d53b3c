package androidx.paging.rxjava2;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;

import io.reactivex.Single;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for androidx.paging:paging-rxjava2 (not served here): a PagingSource of the served
 * paging-common whose suspend load blocks on {@link #loadSingle}. Paging calls load off the main
 * thread.
 */
public abstract class RxPagingSource<Key, Value> extends PagingSource<Key, Value> {

    @NonNull
    public abstract Single<LoadResult<Key, Value>> loadSingle(@NonNull LoadParams<Key> params);

    @Override
    public final Object load(@NonNull LoadParams<Key> params,
                             @NonNull Continuation<? super LoadResult<Key, Value>> continuation) {
        return loadSingle(params).blockingGet();
    }
}
