/*
 * Translates numeric view commands from JavaScript into calls on a typed receiver. getCommandsMap
 * publishes the name-to-id table that React Native hands to JavaScript. dispatchCommand switches
 * on the same ids, validates and unpacks the argument array, and invokes the matching
 * CommandReceiver method, so ids in the two places must stay in sync.
 */
package com.drarevel.android.mrn.component.player;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;

import java.util.Map;

public class MoviePlayerCommands {

    public static Map<String, Integer> getCommandsMap() {
        // Ids are not in listing order: fullScreen is 9 while setVolume and setMute are 7 and 8,
        // and the dispatch cases use these same numbers.
        Map<String, Integer> map = MapBuilder.newHashMap();
        map.put("onBackPress", 0);
        map.put("start", 1);
        map.put("restart", 2);
        map.put("pause", 3);
        map.put("resume", 4);
        map.put("seek", 5);
        map.put("exitFullScreen", 6);
        map.put("fullScreen", 9);
        map.put("setVolume", 7);
        map.put("setMute", 8);
        return map;
    }

    public interface CommandReceiver<T> {
        void onBackPressed(T root);

        void start(T root, StartArgs args);

        void restart(T root);

        void pause(T root);

        void resume(T root);

        void seek(T root, int time);

        void exitFullScreen(T root);

        void setVolume(T root, float volumeIndex);

        void setMute(T root, boolean isMute);

        void fullScreen(T root);
    }

    /**
     * Immutable bundle of the values parsed from the start command's arguments.
     */
    public static class StartArgs {

        public final String url;
        public final String title;
        public final boolean autoPlay;
        public final boolean muted;

        public StartArgs(String url, String title, boolean autoPlay, boolean muted) {
            this.url = url;
            this.title = title;
            this.autoPlay = autoPlay;
            this.muted = muted;
        }
    }


    public static <T> void dispatchCommand(
            CommandReceiver<T> receiver,
            @Nullable T root,
            int commandId,
            @Nullable ReadableArray args) {
        // A null receiver or root makes the call a no-op, even for unknown ids.
        if (receiver != null && root != null) {
            switch (commandId) {
                case 0:
                    receiver.onBackPressed(root);
                    break;

                case 1:
                    // Needs at least a url and a title, both non-null; otherwise the command is
                    // dropped silently. For example, ["a.mp4", "T"] gives autoPlay true and muted
                    // false, while ["a.mp4", "T", false, true] gives autoPlay false and muted
                    // true.
                    if (args != null && args.size() > 1 && !args.isNull(0) && !args.isNull(1)) {
                        String url = args.getString(0);
                        String title = args.getString(1);
                        boolean autoPlay = args.size() >= 3 ? args.getBoolean(2) : true;
                        boolean muted = args.size() >= 4 ? args.getBoolean(3) : false;
                        receiver.start(root, new StartArgs(url, title, autoPlay, muted));
                    }
                    break;

                case 2:
                    receiver.restart(root);
                    break;

                case 3:
                    receiver.pause(root);
                    break;

                case 4:
                    receiver.resume(root);
                    break;

                case 5:
                    // Seek is ignored without a non-null first argument, which is read as an int
                    // position.
                    if (args != null && args.size() > 0 && !args.isNull(0)) {
                        receiver.seek(root, args.getInt(0));
                    }
                    break;
                case 6:
                    receiver.exitFullScreen(root);
                    break;
                case 9:
                    receiver.fullScreen(root);
                    break;
                case 7:
                    if (args != null && args.size() > 0 && !args.isNull(0)) {
                        // JavaScript numbers arrive as doubles and are narrowed to float here.
                        receiver.setVolume(root, (float) args.getDouble(0));
                    }
                    break;
                case 8:
                    if (args != null && args.size() > 0 && !args.isNull(0)) {
                        receiver.setMute(root, args.getBoolean(0));
                    }
                    break;

                default:
                    // Unknown ids fail loudly, with the id and the receiver's class name in the
                    // message.
                    throw new IllegalArgumentException(String.format("Unsupported command %d received by %s.", commandId, receiver.getClass().getSimpleName()));
            }
        }
    }
}
