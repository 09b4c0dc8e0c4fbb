// Stand-in for the Cast framework's ControlButtonsContainer (cast-framework media.widget, not served; the first
// commit names it ControllerView): a Cast screen with a row of control buttons bound to a UiMediaController.
package cast.expanded;

import android.widget.ImageView;

import com.google.android.gms.cast.framework.media.uicontroller.UiMediaController;

public interface ControllerView {

    int getButtonCount();

    ImageView getButton(int index) throws IndexOutOfBoundsException;

    int getButtonType(int index) throws IndexOutOfBoundsException;

    UiMediaController getUiMediaController();
}
