package com.sankuai.moviepro.eventbus.events;

/**
 * Posted once a project has been saved on the last screen of the create flow; carries the saved
 * project's id.
 */
public class ProjectSavedEvent {
    public long projectId;
}
