/*
 * Empty model class that declares no fields or methods.
 */
package com.model.FriendsResponse;

public class FriendInfo {

}
