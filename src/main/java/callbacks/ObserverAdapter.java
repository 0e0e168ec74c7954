package callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

// An Observer that hands each new value to a function (kind 4: My images' IntentSender requests).
public final class ObserverAdapter implements Observer {
    public final int kind;
    public final Function1 function;

    public ObserverAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
