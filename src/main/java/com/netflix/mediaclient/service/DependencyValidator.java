package com.netflix.mediaclient.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Graph utility to validate dependencies and dependency order.
 *
 */
final class DependencyValidator {

  /**
   * Service agents by their name.
   */
  private Map<String, Agent> agentsByName = new HashMap<String, Agent>();

  /**
   * Key is service agent name, value is list of services that depend on service agent by key name.
   */
  private Map<String, List<Agent>> dependentsByName = new HashMap<String, List<Agent>>();

  /**
   * Agents to init on error.
   */
  private List<Agent> agentsToInitOnError = new ArrayList<Agent>();

  /**
   * Agents visited while checking a dependency chain.
   */
  private List<Agent> dependencyChain = new ArrayList<Agent>();

  DependencyValidator( Agent[] agents, Agent[] agentsToInitOnError) {
    if (agents == null) {
      throw new IllegalArgumentException("validateDependencies: agents list can not be null!");
    }
    for (Agent agent : agents) {
      // Agents with the same getAgentName() collapse to the last one.
      agentsByName.put(agent.getAgentName(), agent);
    }
    if (agentsToInitOnError != null) {
      for (Agent item : agentsToInitOnError) {
        this.agentsToInitOnError.add(item);
      }
    }
    // Must run after agentsByName is filled because it resolves every dependency name there. An
    // unknown name therefore throws during construction.
    buildDependentsMap( agents);
  }

  /**
   * Checks if has agent circular dependencies.
   *
   * Called from validateNoCycles().
   *
   * @param agentName Name of agent to check
   * @param depAgent Dependency of agent
   */
  private void checkDependencies(String agentName, Agent depAgent) {
    // Depth-first walk below one dependency of agentName. dependencyChain holds the agents on the
    // path to depAgent, so an agent reached again through another path (a diamond) is no cycle.
    // Meeting an agent already on the path, or one that names agentName again (ignoring case), throws.
    dependencyChain.add(depAgent);
    if (depAgent.getDependencies() == null) {
      // no dependencies in this service agent, we reached end of chain, no more nested dependencies.
      return;
    }
    for (String depDepAgentName : depAgent.getDependencies()) {
      if (agentName.equalsIgnoreCase(depDepAgentName)) {
        throw new IllegalArgumentException("Agents " + agentName + " and " + depAgent.getAgentName() + " has direct circular dependency! Fix it!");
      }
      Agent currentAgent = agentsByName.get(depDepAgentName);
      if (depDepAgentName == null) {
        throw new IllegalArgumentException("Check dependency list for service agent " + depAgent.getAgentName() + ". It declares dependency on " + depDepAgentName + " and that service agent is not in service provider map!");
      }
      if (dependencyChain.contains(currentAgent)) {
        // We already checked this dependency! Circular dependency found!
        throw new IllegalArgumentException("You have circular dependency between " + currentAgent.getAgentName() + " and " + depAgent.getAgentName());
      }
      // Recursion depth is bounded by the number of agents, because revisiting an agent on the path throws.
      checkDependencies(agentName, currentAgent);
      dependencyChain.remove(currentAgent);
    }
  }

  /**
   * Inverts the declared lists. If A declares B and C declares B, then dependentsByName maps B's
   * name to [A, C].
   */
  private void buildDependentsMap(Agent[] agents) {
    Agent currentAgent;
    for (Agent agent : agents) {
      String[] dependencies = agent.getDependencies();
      if (dependencies != null) {
        for (String dependencyAgentName : dependencies) {
          // find dependent...
          currentAgent = agentsByName.get(dependencyAgentName);
          if (currentAgent == null) {
            throw new IllegalArgumentException("Service agent " + dependencyAgentName + " is not found!");
          }
          List<Agent> dependentList = dependentsByName.get(currentAgent.getAgentName());
          if (dependentList == null) {
            dependentList = new ArrayList<Agent>();
            dependentsByName.put(currentAgent.getAgentName(), dependentList);
          }
          // An agent that declares the same dependency twice is appended twice.
          dependentList.add(agent);
        }
      }
    }
  }

  /**
   * Checks if we have service agents in that we need to run on error and checks if those service agents have dependencies. If we find dependencies, throws {@link IllegalArgumentException}
   *
   * @throws IllegalArgumentException if any of the service agents has dependency!
   */
  final void checkAgentsToInitOnError() {
    if (agentsToInitOnError != null) {
      // Works on an array snapshot of the list.
      Agent[] agents = this.agentsToInitOnError.toArray(new Agent[agentsToInitOnError.size()]);
      for (Agent agent : agents) {
        // Both a null and an empty dependency array are allowed.
        if (agent.getDependencies() != null) {
          if (agent.getDependencies().length > 0) {
            throw new IllegalArgumentException("ServiceProviderImpl:init:: agentsToInitOnError can not have any dependencies!");
          }
        }
      }
    }
  }

  final Agent[] getAgentsToInitOnError() {
    if (agentsToInitOnError == null) {
      // A BaseAgent[] is assignable to Agent[] through array covariance, so an empty array of
      // either type works.
      return new BaseAgent[0];
    }
    return agentsToInitOnError.toArray(new Agent[agentsToInitOnError.size()]);
  }

  /**
   * Call to get list of agents without dependencies, excluding agents to init on error.
   *
   * @return Non empty list of agents without dependencies.
   * @throws IllegalArgumentException if all service agents had dependencies.
   */
    public final List<Agent> getAgentsWithoutDependencies() {
        // These are the agents that can start init first. Agents to init on error are excluded
        // even if they have no dependencies.
        List<Agent> agentsWithoutDependencies = new ArrayList<Agent>();
        for (Agent agent : agentsByName.values()) {
            if (agentsToInitOnError != null) {
                if (agentsToInitOnError.contains(agent)) {
                    continue;
                }
            }
            if (agent.getDependencies() != null) {
                if (agent.getDependencies().length > 0) {
                    // skipping agents with dependencies...
                    continue;
                }
            }
            agentsWithoutDependencies.add(agent);
        }
        // The size is never negative, so this is the empty case. With no root there would be no
        // agent to begin init with.
        if (agentsWithoutDependencies.size() <= 0) {
            throw new IllegalArgumentException("All service agents had dependencies! Check your configuration!");
        }
        return agentsWithoutDependencies;
    }

  /**
   * Returns true when all agents are configured and ready.
   *
   * @return true when all agents are configured and ready.
   */
  final boolean allAgentsReady() {
    // An empty agent map counts as all ready.
    for (Agent agent : agentsByName.values()) {
      if (!agent.isAgentReady()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Gets all dependants for given agent (if any)
   * @param name of service agent (see {@link Agent#getAgentName()}
   * @return Array, possibly empty of {@link Agent} that are dependent on this service agent
   */
  final Agent[] getDependents(String name) {
    if (name == null) {
      return new BaseAgent[0];
    }
    // Both a name nobody depends on and an unknown name give an empty array, never null.
    List<Agent> list = dependentsByName.get(name);
    if (list == null) {
      return new BaseAgent[0];
    }
    return list.toArray(new Agent[list.size()]);
  }

  /**
   * Checks if we have circular dependencies.
   *
   * @throws IllegalArgumentException if there are circular dependencies.
   */
  final void validateNoCycles() {
    // A self-dependency is caught directly (ignoring case) before any walk. Deeper cycles are left
    // to checkDependencies.
    String name;
    for (Agent agent : agentsByName.values()) {
      name = agent.getAgentName();
      if (agent.getDependencies() != null) {
        if (agent.getDependencies().length > 0) {
          for (String dependentName : agent.getDependencies()) {
            if (name.equalsIgnoreCase(dependentName)) {
              throw new IllegalArgumentException("Agent can not be dependent on itself!");
            }
            Agent depAgent = agentsByName.get(dependentName);
            if (dependentName == null) {
              throw new IllegalArgumentException("Check dependency list for service agent " + agent.getAgentName() + ". It declares dependency on " + dependentName + " and that service agent is not in service provider map!");
            }
            // The chain is cleared after each call so that agents seen under one dependency do not
            // count as repeats under the next.
            checkDependencies(name, depAgent);
            // clear chain after one service agent is checked for all of its dependencies
            dependencyChain.clear();
          }
        }
      }
    }
  }
}
