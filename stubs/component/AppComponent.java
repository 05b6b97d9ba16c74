// Stands in for the consent SDK's component: hands out its task config.
package component;

import tasks.TaskConfig;

public interface AppComponent {
    TaskConfig taskConfig();
}
