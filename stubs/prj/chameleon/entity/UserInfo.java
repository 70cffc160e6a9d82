package prj.chameleon.entity;

/**
 * Stand-in for the SingleSDK host's user entity.
 */
public class UserInfo {
    public String uid;
    public String name;
    public String sessionID;
}
