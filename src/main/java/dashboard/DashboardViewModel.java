package dashboard;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of DashboardFragment. The fragment only obtains it through ViewModelProviders and
 * keeps no data in it.
 */
public class DashboardViewModel extends ViewModel {

    public DashboardViewModel() {
    }
}
