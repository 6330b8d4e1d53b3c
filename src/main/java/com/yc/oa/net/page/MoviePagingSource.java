package com.yc.oa.net.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.paging.rxjava2.RxPagingSource;

import com.yc.oa.net.RetrofitUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MoviePagingSource extends RxPagingSource<Integer, MessagePageData> {
    
    @NonNull
    @Override
    public Single<LoadResult<Integer, MessagePageData>> loadSingle(@NonNull LoadParams<Integer> loadParams) {
        try {
            // Paging passes a null key on the first load and on every refresh, since getRefreshKey
            // returns null, so numbering starts at page 1.
            int position = loadParams.getKey() != null ? loadParams.getKey() : 1;
            // The try only covers building the call. Request failures arrive later and are turned
            // into LoadResult.Error by onErrorReturn.
            return RetrofitUtil.getHttpApi().getMessageByPage(position)
                    .subscribeOn(Schedulers.io())
                    .map(data -> toLoadResult(data, position))
                    .onErrorReturn(LoadResult.Error::new);
        }catch (Exception e){
            return Single.just(new PagingSource.LoadResult.Error<>(e));
        }
    }
    
    
    /**
     * 此方法必须实现
     * @param pagingState PagingState是分页库保存的所有分页内容的快照, 当前已经加载的页面、最后一页访问的索引和已配置的 PagingConfig。
     * @return 返回值 Key 与 load() 中传递的 Key 类型相同。
     */
    @Nullable
    @Override
    public Integer getRefreshKey(@NonNull PagingState<Integer, MessagePageData> pagingState) {
        // Null makes every refresh restart from page 1.
        return null;
    }
    
    private PagingSource.LoadResult<Integer, MessagePageData> toLoadResult(
            @NonNull List<MessagePageData> data, @NonNull int position) {
        // Page 1 has no previous key. An empty reply, or a last page without a next one, ends the
        // list: page 3 gives prev 2 and next 4 unless it is the last.
        return new LoadResult.Page<>(
                data,
                position == 1 ? null : position - 1,
                data.isEmpty() || !data.get(data.size() - 1).getHasNext() ? null : (position + 1)
        );
    }
}
