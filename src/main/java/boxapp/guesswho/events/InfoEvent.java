/*
 * Carries the id of a selected info item as a plain event object.
 */
package boxapp.guesswho.events;

public class InfoEvent {

    private int infoId;

    public InfoEvent(int infoId){
        this.setInfoId(infoId);
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }
}
