package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;

import java.util.HashMap;
import java.util.Map;

/**
 * A factory giving the panels registered by a test, installed as the client's factory.
 */
class TestFactory extends PanelCoreFactory {

  /**
   * Panel enums of the tests.
   */
  enum TestEnum implements PanelCoreInterfaceEnum {
    LIST, FORM, TARGET, OTHER
  }

  final Map<PanelCoreInterfaceEnum, AbstractPanel> panels = new HashMap<>();

  static TestFactory install() {
    TestFactory factory = new TestFactory();
    setInstanceCore(factory);
    return factory;
  }

  @Override
  public AbstractPanel getPanelNoReset(PanelCoreInterfaceEnum panelEnum) {
    return panels.get(panelEnum);
  }
}
