/*
 * Holds the views of one folder row and the two values it shows, a FolderInfo and a path string,
 * and leaves setPath and setFolder to a concrete subclass that records which value changed and
 * asks for a rebind. The getters return the same views under other names, and setFolderModel
 * forwards to setFolder, so either name takes the same update path.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.folder.FolderInfo;

public abstract class FolderItemBinding3 extends ViewDataBinding {

  public final ImageView folderMenu;

  public final ConstraintLayout root;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView pathView;

  public final View divider;

  public final View spacer;

  public FolderInfo folderModel;

  public String folderPath;

  public FolderItemBinding3(Object _bindingComponent, View _root,
      ImageView folderMenu, ConstraintLayout root, TextView titleView,
      TextView subtitleView, TextView pathView, View divider, View spacer) {
    super(_root, 0, _bindingComponent);
    this.folderMenu = folderMenu;
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.pathView = pathView;
    this.divider = divider;
    this.spacer = spacer;
  }

  public abstract void setPath(String folderPath);

  public abstract void setFolder(FolderInfo folderModel);

    // Views under the names the Kotlin callers read.
    public FolderInfo getFolder() {
        return folderModel;
    }

    /**
     * Returns subtitleView, which FolderItemBindingImpl2 fills from the folder's path field, not
     * from folderPath.
     */
    public TextView getTvFolderPath() {
        return subtitleView;
    }

    /**
     * Returns pathView, the view that FolderItemBindingImpl2 fills from the folderPath string
     * given to setPath.
     */
    public TextView getTvFolderSongCount() {
        return pathView;
    }

    public View getView5() {
        return divider;
    }

    public ImageView getIvFolderMenu() {
        return folderMenu;
    }

    public ConstraintLayout getRootFolderItem() {
        return root;
    }

    public void setFolderModel(FolderInfo folder) {
        setFolder(folder);
    }
}
