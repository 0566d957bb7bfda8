// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
// generates for an app (a merged mapper). It merges the app's mapper
// nt.test.musicplayerx.DataBinderMapperImpl and the mappers it names as dependencies.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mMappers = new ArrayList<>();
    private final Set<Class<? extends DataBinderMapper>> mExisting = new HashSet<>();

    public DataBinderMapperImpl() {
        // by name, as the runtime adds feature mappers
        try {
            addMapper((DataBinderMapper) Class.forName("nt.test.musicplayerx.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("app DataBinderMapperImpl is missing", e);
        }
    }

    public void addMapper(DataBinderMapper mapper) {
        if (mExisting.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding b(View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.b(view, layoutId);
            if (result != null) {
                return result;
            }
        }
        // Gives null once the added mappers all fail. The library's merged mapper first loads any
        // feature mappers that were added by class name, then retries.
        return null;
    }

    @Override
    public ViewDataBinding c(View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.c(views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
