package ad.mediation;

import java.util.List;

public final class ValueList {
    public final List items;

    public ValueList(List items){
        this.items = items;
    }
}
