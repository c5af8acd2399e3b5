/*
 * Keeps the details of a match being created in one shared instance with public mutable fields
 * that callers fill in step by step and read back later. Strings and lists start empty, and the
 * Date fields stay null until set.
 */
package com.renletro;

import com.model.createMatchRequestResponse.Captain;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VariableUtilsCreateMatch {

    private static VariableUtilsCreateMatch singleton = new VariableUtilsCreateMatch();
    public String startTime = "";
    public String endTime = "";
    public Date dateofmatch,utcstarttime,utcendtime;
    public String venue ="",additionalINfo ="";
    public List<String> players = new ArrayList<>();
    public List<Captain> captains = new ArrayList<>();

    public VariableUtilsCreateMatch(){}

    public static synchronized VariableUtilsCreateMatch getInstance(){
        return singleton;
    }


}
