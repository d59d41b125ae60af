// Stand-in for the Unity engine's player lifecycle callbacks; the real one ships with Unity.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
