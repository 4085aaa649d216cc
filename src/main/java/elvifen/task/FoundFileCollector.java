package elvifen.task;

import java.util.ArrayList;

import component.Dependency;
import component.DependencyHolder;
import ora.lib.elvifen.model.FileInfo;
import provider.ValueProvider;
import provider.ValueSource;

// Holds either the list that found files are added to, or a source whose value get() wraps.
public final class FoundFileCollector implements ValueProvider
{
	public final Object resultList;

	public FoundFileCollector(Object result) {
		this.resultList = result;
	}

	public void onFound(FileInfo fileInfo)
	{
		FindElviFenTask.LOG.debug("==> onFound: " + fileInfo.path + " ," + fileInfo.getDisplayName() + ", size: " + fileInfo.size);
		// Only valid when built with an ArrayList; any other result object makes this cast throw.
		ArrayList result = (ArrayList)this.resultList;
		result.add(fileInfo);
	}

	@Override
	public Object get()
	{
		// Only valid when built with a ValueSource whose value is a Dependency.
		Dependency value = (Dependency) ((ValueSource)this.resultList).get();
		return new DependencyHolder(value);
	}
}
