/*
 * Singleton that builds every "projects" entry of jh_config.json by reflection and keeps the
 * projects in a map by name. The calls must come in order: init supplies the Context,
 * loadAllProjects fills the map, then getProject looks a project up and runs initProject on it. A
 * class that fails to build is logged and missing from the map.
 */
package com.velvonex.common.parse.project;

import android.content.Context;

import com.google.gson.Gson;
import com.velvonex.common.utils.ChannelConfigUtil;
import com.velvonex.common.utils.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 包名：com.velvonex.common.parse.project
 * 描述：按配置反射创建项目
 */
public class ProjectManager {

    private static volatile ProjectManager INSTANCE;
    private Context mContext;
    private final Map<String, Project> mProjects = new HashMap<>();

    private ProjectManager() {
    }

    public static ProjectManager init(Context context) {
        getInstance().mContext = context;
        return INSTANCE;
    }

    public static ProjectManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ProjectManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ProjectManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 加载配置中的全部项目
     */
    public void loadAllProjects() {
        ProjectBeanList beanList = new Gson().fromJson(ChannelConfigUtil.getInstance()
                .getConfigJson(mContext, "jh_config.json").toString(), ProjectBeanList.class);
        // Cleared first, so a reload drops projects that are no longer configured or that now fail
        // to build.
        mProjects.clear();
        // Outside the try, so a missing "projects" key, which leaves getProjects null, throws to
        // the caller.
        for (ProjectBeanList.ProjectBean bean : beanList.getProjects()) {
            try {
                Project project = (Project) Class.forName(bean.getClassName()).newInstance();
                project.projectBean = bean;
                // A later entry with the same name replaces the earlier one in the map.
                mProjects.put(bean.getName(), project);
            } catch (Exception e) {
                Log.e("loadAllProjects, " + bean + " error=" + e.getMessage());
            }
        }
    }

    /**
     * 取得项目，并让它取得之后加载的渠道
     */
    public Project getProject(String name) {
        Project project = mProjects.get(name);
        // An unknown name returns null without any setup. initProject runs on every successful
        // lookup, not just the first, so calling twice runs it twice.
        if (project != null) {
            project.initProject();
        }
        return project;
    }
}
