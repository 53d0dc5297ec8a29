/*
 * Owns the app's ExoPlayers: it builds them, lends them to PlaybackHost objects, pools returned
 * ones and tears them down on memory trimming or a player error. One cache-backed set of data
 * source factories feeds createMediaSource. acquirePlayer takes a pooled or new player, records it
 * in activePlayers and keeps one host per source tag; releasePlayer clears both maps, then pools
 * or releases the player. The created and released counters are attached to reported errors.
 */
package com.drarevel.android.videoplayer;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.drarevel.android.video.CacheUtils2;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PlayerManager implements Player.EventListener {
    public static volatile PlayerManager instance;

    public final Context appContext;
    public final File cacheDir;
    public final ExoDatabaseProvider databaseProvider;
    public final SimpleCache cache;
    public final CacheDataSourceFactory httpFactory;
    public final FileDataSource.Factory fileFactory;
    public final DataSource.Factory defaultFactory;
    public PlayerSession callback;
    public final ComponentCallbacks2 memoryCallback;

    /**
     * Holds up to 8 idle players; releasePlayer releases outright any player that doesn't fit.
     */
    public Pools.SimplePool<ExoPlayer> playerPool = new Pools.SimplePool<>(8);
    /**
     * Maps each host to the one player it currently holds; a host may appear only once.
     */
    public final Map<PlaybackHost, ExoPlayer> activePlayers = new HashMap<>();
    /**
     * Source tag to the host currently using it, so two hosts never share a tag.
     */
    public final Map<String, PlaybackHost> playersByKey = new HashMap<>(1);
    public int createdCount = 0;
    public int releasedCount = 0;

    public PlayerManager(Context context) {
        appContext = context;
        cacheDir = CacheUtils2.getSubCacheDir(appContext, "exo");
        if(!cacheDir.exists() || cacheDir.isFile()) cacheDir.mkdirs();
        databaseProvider = new ExoDatabaseProvider(context);
        // The cache limit is a third of the space usable when the manager is built; for example, 9
        // GB free gives a 3 GB least-recently-used cache.
        cache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(cacheDir.getUsableSpace() / 3L), databaseProvider);

        String userAgent = Util.getUserAgent(context, "iMovie/"+context.getApplicationInfo().name);
        DefaultHttpDataSourceFactory upstreamFactory =
                new DefaultHttpDataSourceFactory(userAgent);
        // HTTP reads go through the disk cache; file and other URIs bypass it.
        httpFactory = new CacheDataSourceFactory(cache, upstreamFactory);
        fileFactory = new FileDataSource.Factory();
        defaultFactory = new DefaultDataSourceFactory(context, userAgent);
        memoryCallback = new ComponentCallbacks2() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {

            }

            @Override
            public void onLowMemory() {

            }

            @Override
            public void onTrimMemory(int level) {
                // Any trim level, even a mild one, releases every releasable host's player and
                // drains the pool.
                releaseAllPlayers();
            }
        };
        appContext.registerComponentCallbacks(memoryCallback);
    }

    @NonNull
    public static PlayerManager getInstance(@NonNull Context context){
        com.google.android.exoplayer2.util.Assertions.checkNotNull(context);
        // Creation is only allowed on the main thread, and the application context is kept so no
        // activity is held.
        com.google.android.exoplayer2.util.Assertions.checkMainThread();
        if(instance == null) instance = new PlayerManager(context.getApplicationContext());
        return instance;
    }

    public com.google.android.exoplayer2.source.MediaSource createMediaSource(Uri uri){
        if(uri == null || TextUtils.isEmpty(uri.getScheme())) return null;
        DataSource.Factory dataSourceFactory;
        // startsWith lets both http and https use the caching factory; any other scheme falls to
        // the default factory.
        if(uri.getScheme().startsWith("http")){
            dataSourceFactory = httpFactory;
        }else if(uri.getScheme().startsWith("file")){
            dataSourceFactory = fileFactory;
        }else{
            dataSourceFactory = defaultFactory;
        }
        // Every source is built as progressive media, whatever the URI points to.
        return new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
    }

    public ExoPlayer acquirePlayer(@NonNull PlaybackHost host){
        String sourceTag = host.getSourceTag();
        // Empty or null tags skip the one-host-per-tag rule.
        if(!TextUtils.isEmpty(sourceTag)){
            PlaybackHost oldHost = playersByKey.get(sourceTag);
            // 同一标识只保留一个宿主，先释放旧的
            if(oldHost != null) oldHost.releasePlayer();
            playersByKey.put(sourceTag, host);
        }
        ExoPlayer player = playerPool.acquire();
        if(player == null){
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(appContext);
            // New players use a load control that doesn't let buffered time override the size
            // thresholds.
            builder.setLoadControl(new com.google.android.exoplayer2.DefaultLoadControl.Builder().setPrioritizeTimeOverSizeThresholds(false).createDefaultLoadControl());
            player = builder.build();
            // Registering the manager lets any player's error reach onPlayerError.
            player.addListener(this);
            createdCount++;
        }
        // Precondition: the host must have released its previous player before asking again.
        if(activePlayers.containsKey(host)){
            throw new IllegalStateException("一个强制取回只能对应一个播放器,先release已有播放器");
        }
        activePlayers.put(host, player);
        return player;
    }

    public void releasePlayer(@NonNull PlaybackHost host, ExoPlayer player){
        activePlayers.remove(host);
        if(host.getSourceTag() != null){
            playersByKey.remove(host.getSourceTag());
        }
        if(player == null) return;
        // Players whose getPlaybackError() returns non-null are released instead of pooled.
        if(player.getPlaybackError() != null){//如果异常了
            player.release();
            releasedCount++;
        }else{
            // SimplePool.release returns false once 8 players are pooled; the surplus player is
            // released instead.
            boolean poolPut = playerPool.release(player);
            if(!poolPut){
                player.release();
                releasedCount++;
            }
        }
    }

    public final void releasePooledPlayers(){
        ExoPlayer player;
        // Drains the pool completely; active players are not touched.
        while ((player = playerPool.acquire()) != null){
            player.release();
            releasedCount++;
        }
    }

    public void unregisterCallback(PlayerSession callback){
        // Clears only when the given session is the registered one, so a stale session can't drop
        // a newer one.
        if(this.callback == callback) this.callback = null;
    }

    public void reportError(PlayException error){
        ErrorReporter reporter = ErrorReporterHolder.getReporterFactory().create();
        // With the default factory the reporter is null, and nothing is stamped or sent.
        if(reporter != null && error != null){
            error.createdCount = createdCount;
            error.releasedCount = releasedCount;
            reporter.reportError(error);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Errors whose type is 0 are ignored.
        if(error == null || error.type == 0) return;
        // Every managed player has this manager as listener, so one failing player releases all
        // releasable hosts and empties the pool.
        releaseAllPlayers();
    }

    public final void releaseAllPlayers(){
        // Iterates a copy so activePlayers may change while hosts release, since
        // releasePlayer(host, player) removes entries.
        Set<PlaybackHost> players = new HashSet<>(activePlayers.keySet());
        for(PlaybackHost player:players){
            // Hosts that report they aren't releasable keep their players.
            if(player.isReleasable()) player.releasePlayer();
        }
        releasePooledPlayers();
    }

    public PlayerSession getCallback() {
        return callback;
    }
}
