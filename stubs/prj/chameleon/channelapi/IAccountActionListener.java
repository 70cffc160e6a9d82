package prj.chameleon.channelapi;

/**
 * Stand-in for the SingleSDK host's account listener.
 */
public interface IAccountActionListener {
    void onAccountLogout();
}
