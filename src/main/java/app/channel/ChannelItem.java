/*
 * Mutable holder for one channel entry (an integer id, a nullable name and an integer image),
 * exposed both as public fields and through accessors that read and write those same fields.
 */
package app.channel;

import org.jetbrains.annotations.Nullable;

public final class ChannelItem {
    public int channelId;
    /**
     * Starts as an empty string after the no-argument constructor, but the setter and the
     * three-argument constructor accept and store null.
     */
    @Nullable
    public String channelName = "";
    public int channelImage;

    public ChannelItem() {
    }

    public final int getChannelId() {
        return this.channelId;
    }

    public final void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public final int getChannelImage() {
        return this.channelImage;
    }

    public final void setChannelImage(int channelImage) {
        this.channelImage = channelImage;
    }

    @Nullable
    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(@Nullable String channelName) {
        this.channelName = channelName;
    }

    public ChannelItem(int channelId, @Nullable String channelName, int channelImage) {
        super();
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelImage = channelImage;
    }
}
