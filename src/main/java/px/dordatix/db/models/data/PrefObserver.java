/*
 * Holds one process-wide serialized subject through which Preference pushes the full preference
 * list. Subscribers receive only the lists published after they subscribe.
 */
package px.dordatix.db.models.data;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;

import px.dordatix.db.models.xtra.AppPreference;

/**
 * Emits every preference after any of them is saved.
 */
public class PrefObserver {

    static final PrefObserver INSTANCE = new PrefObserver();
    /**
     * toSerialized lets several threads call onNext without their emissions interleaving.
     */
    final Subject<ArrayList<AppPreference>> pub = PublishSubject.<ArrayList<AppPreference>>create().toSerialized();

    public static PrefObserver get() {
        return INSTANCE;
    }

    public Subject<ArrayList<AppPreference>> getPub() {
        return pub;
    }
}
