package com.mivivio.express.model;

/**
 * Reply of the agent list request; nothing in the app reads its fields yet.
 */
public class AgentModel {
}
