/*
 * Gson target for the "projects" array of jh_config.json. Each entry's name becomes the key
 * ProjectManager stores the project under, and className is the class it builds.
 */
package com.velvonex.common.parse.project;

import java.util.List;

/**
 * 包名：com.velvonex.common.parse.project
 * 描述：jh_config.json 中 "projects" 配置的项目：名称及类名
 */
public class ProjectBeanList {

    private List<ProjectBean> projects;

    public List<ProjectBean> getProjects() {
        return projects;
    }

    public static class ProjectBean {
        /**
         * The map key in ProjectManager; of two entries with the same name, the later one replaces
         * the earlier.
         */
        private String name;
        private String className;

        public String getName() {
            return name;
        }

        public String getClassName() {
            return className;
        }

        @Override
        public String toString() {
            return "ProjectBean{name=" + name + ", className=" + className + '}';
        }
    }
}
