/*
 * Holds the community and provincia indices that the edit profile screen observes, so a screen
 * sharing its back stack entry can hand a choice back by key. setPropertyByKey routes a value by
 * COMUNIDAD_KEY or PROVINCIA_KEY; any other key is ignored.
 */
package edu.garvenex.android.meeplesell.ui.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class EditProfileViewModel extends ViewModel {

    public final int COMUNIDAD_KEY = 100;
    public final int PROVINCIA_KEY = 101;

    private final MutableLiveData<Integer> comunidad;
    private final MutableLiveData<Integer> provincia;

    public EditProfileViewModel() {
        comunidad = new MutableLiveData<>();
        provincia = new MutableLiveData<>();
    }


    public LiveData<Integer> getComunidad() {
        return comunidad;
    }

    public LiveData<Integer> getProvincia() {
        return provincia;
    }


    public void setPropertyByKey(int key, int value) {
        if (key == COMUNIDAD_KEY) {
            // The old provincia index would point into a different community's list, so each new
            // community also posts -1 for provincia.
            comunidad.setValue(value);
            // Reset provincia
            provincia.setValue(-1);
        }

        if (key == PROVINCIA_KEY) {
            provincia.setValue(value);
        }
    }
}
