package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public final class IdListSnapshot {
    public final int sequence;
    public final List values;

    public IdListSnapshot(SnapshotBuilder source) {
        this.sequence = source.sequence;
        Collections.unmodifiableList(new ArrayList(source.codes));
        Collections.unmodifiableList(new ArrayList(source.labels));
        Collections.unmodifiableMap(new HashMap(source.properties));
        this.values = Collections.unmodifiableList(new ArrayList(source.ids));
        Collections.unmodifiableList(new ArrayList(source.extras));
    }

    public final String formatIds() {
        String m;
        List list = this.values;
        if (list.isEmpty()) {
            m = StringFog.decrypt("", "");
        } else {
            TreeSet treeSet = new TreeSet();
            for (Integer num : (List<Integer>) list) {
                if (num != null) {
                    treeSet.add(num);
                }
            }
            if (treeSet.isEmpty()) {
                m = StringFog.decrypt("", "");
            } else {
                StringBuilder sb = new StringBuilder();
                boolean z = true;
                for (Integer num2 : (TreeSet<Integer>) treeSet) {
                    if (!z) {
                        sb.append(',');
                    }
                    sb.append(num2);
                    z = false;
                }
                m = sb.toString();
            }
        }
        StringBuilder sb2 = new StringBuilder(StringFog.decrypt("", ""));
        sb2.append(this.sequence);
        sb2.append(StringFog.decrypt("", ""));
        sb2.append(13);
        return TextUtil.appendAndBuild("", "", sb2, m);
    }
}
