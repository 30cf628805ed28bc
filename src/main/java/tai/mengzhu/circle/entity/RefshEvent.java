/*
 * An immutable event whose type is fixed when it is made and read through getType.
 */
package tai.mengzhu.circle.entity;

/** Tells the open lists to reload; type 2 is a change of notes. */
public class RefshEvent {
    private final int type;

    public RefshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
