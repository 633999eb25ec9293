/*
 * Holds five strings describing a group, each a public field with a guarded getter and setter.
 * Each getter throws UninitializedPropertyAccessException while its field is null, and each setter
 * refuses null. Every property must therefore be set, through its setter or the public field,
 * before it is read.
 */
package com.dalvilia.Pojos.MyCustomModel;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTranslationGroupModel {
    /**
     * All five fields are public and start null. Assigning null to one directly is allowed, but
     * the matching getter will then throw.
     */
    public String groupName;
    public String discordURL;
    public String websiteURL;
    public String groupPictureURL;
    public String description;


    public final String getGroupName() {
        String groupName = this.groupName;
        // The field is read once into a local, so the null test and the return use the same value.
        if (groupName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupName");
        }

        return groupName;
    }

    public final void setGroupName(String groupName) {
        // "<set-?>" is the parameter label reported if null is passed; nothing is assigned in that
        // case.
        Intrinsics.checkNotNullParameter(groupName, "<set-?>");
        this.groupName = groupName;
    }

    public final String getDiscordURL() {
        String discordURL = this.discordURL;
        if (discordURL == null) {
            Intrinsics.throwUninitializedPropertyAccessException("discordURL");
        }

        return discordURL;
    }

    public final void setDiscordURL(String discordURL) {
        Intrinsics.checkNotNullParameter(discordURL, "<set-?>");
        this.discordURL = discordURL;
    }

    public final String getWebsiteURL() {
        String websiteURL = this.websiteURL;
        if (websiteURL == null) {
            Intrinsics.throwUninitializedPropertyAccessException("websiteURL");
        }

        return websiteURL;
    }

    public final void setWebsiteURL(String websiteURL) {
        Intrinsics.checkNotNullParameter(websiteURL, "<set-?>");
        this.websiteURL = websiteURL;
    }

    public final String getGroupPictureURL() {
        String groupPictureURL = this.groupPictureURL;
        if (groupPictureURL == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupPictureURL");
        }

        return groupPictureURL;
    }

    public final void setGroupPictureURL(String groupPictureURL) {
        Intrinsics.checkNotNullParameter(groupPictureURL, "<set-?>");
        this.groupPictureURL = groupPictureURL;
    }

    public final String getDescription() {
        String description = this.description;
        // Only null is refused here; an empty string passes both the setter and this check.
        if (description == null) {
            Intrinsics.throwUninitializedPropertyAccessException("description");
        }

        return description;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }
}
